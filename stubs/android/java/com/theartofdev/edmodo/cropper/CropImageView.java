// Stand-in for the image cropper's CropImageView (com.theartofdev.edmodo:android-image-cropper): only the two option
// enums that CropImage.ActivityBuilder takes.
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }

    public enum ScaleType {
        FIT_CENTER, CENTER, CENTER_CROP, CENTER_INSIDE
    }
}
