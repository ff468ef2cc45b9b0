// Stand-in for the image cropper's CropImageActivity (com.theartofdev.edmodo:android-image-cropper): asks the system
// for an image (ACTION_GET_CONTENT) and hands the picked Uri back as CropImage's result, RESULT_OK; backing out of
// the picker cancels.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CropImageActivity extends Activity {
    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            setResult(RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(data.getData())));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
