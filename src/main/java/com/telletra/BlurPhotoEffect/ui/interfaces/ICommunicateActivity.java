package com.telletra.BlurPhotoEffect.ui.interfaces;

import com.telletra.BlurPhotoEffect.ui.enums.Redirect;

public interface ICommunicateActivity {
    void onPassDataToActivity(Redirect redirect, Object data, int position);

    Object getDataFromActivity();
}
