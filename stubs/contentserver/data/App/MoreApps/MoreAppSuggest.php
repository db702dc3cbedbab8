{
  "status": 200,
  "message": "OK",
  "data": {
    "listMoreApp": [
      {
        "name": "Sample App One",
        "storeName": "Sample Studio",
        "appDescription": "A sample app of the maker, shown by the content-server stand-in.",
        "urlIcon": "${ENDPOINT}App/MoreApps/Icon/app1.png",
        "urlImage": "${ENDPOINT}App/MoreApps/Image/app1.png",
        "urlTarget": "",
        "packageName": "com.example.moreapps.one"
      },
      {
        "name": "Sample App Two",
        "storeName": "Sample Studio",
        "appDescription": "Another sample app of the maker.",
        "urlIcon": "${ENDPOINT}App/MoreApps/Icon/app2.png",
        "urlImage": "${ENDPOINT}App/MoreApps/Image/app2.png",
        "urlTarget": "",
        "packageName": "com.example.moreapps.two"
      }
    ]
  }
}
