package im.wangchao.mhttp;

import android.graphics.Bitmap;

public abstract class BitmapCallbackHandler extends AbsCallbackHandler<Bitmap> {

    @Override
    protected void onSuccess(Bitmap result, OkResponse okResp) {

    }

    @Override
    protected void onFailure(OkResponse okResp, Throwable exp) {

    }

    /**
     * Accepted data types: PNG and JPEG first, then any other image type.
     */
    @Override
    public String accept() {
        return "image/png,image/jpeg,image/*";
    }
}
