{
  "status": 200,
  "message": "OK",
  "data": {
    "advertisement": {
      "adMob": true,
      "facebook": true,
      "typeAdFirst": true,
      "listCountryFacebookTarget": "US,VN",
      "local": ""
    }
  }
}
