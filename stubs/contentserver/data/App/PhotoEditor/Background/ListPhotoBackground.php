{
  "status": 200,
  "message": "OK",
  "data": {
    "rootFolder": "App/PhotoEditor/Background/Full/",
    "thumbFolder": "App/PhotoEditor/Background/Thumb/",
    "listBackground": [
      {"fileName": "bg1.png"},
      {"fileName": "bg2.png"},
      {"fileName": "bg3.png"}
    ]
  }
}
