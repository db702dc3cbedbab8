{
  "status": 200,
  "message": "OK",
  "data": [
    {"folder": "Tattoo", "totalImage": 2},
    {"folder": "Anime", "totalImage": 2},
    {"folder": "Crown", "totalImage": 2},
    {"folder": "Ghosty", "totalImage": 2},
    {"folder": "SixPack", "totalImage": 2}
  ]
}
