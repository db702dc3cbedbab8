{
  "status": 200,
  "message": "OK",
  "data": {
    "listPhotoFrames": [
      {
        "name": "Classic",
        "folder": "Classic",
        "cover": "classic_cover.png",
        "icon": "classic_icon.png",
        "totalImage": 2,
        "defines": [
          {"start": 1, "end": 2, "totalCollageItemContainer": 1, "indexDefineCollage": 1}
        ]
      },
      {
        "name": "Duo",
        "folder": "Duo",
        "cover": "duo_cover.png",
        "icon": "duo_icon.png",
        "totalImage": 2,
        "defines": [
          {"start": 1, "end": 2, "totalCollageItemContainer": 2, "indexDefineCollage": 1}
        ]
      }
    ]
  }
}
