/*
 * Decodes a response body into an Android Bitmap through backgroundParser and asks for image
 * content types; its success and failure hooks do nothing unless overridden.
 */
package im.wangchao.mhttp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public abstract class BitmapCallbackHandler extends AbsCallbackHandler<Bitmap> {

    @Override
    protected void onSuccess(Bitmap result, OkResponse okResp) {

    }

    @Override
    protected void onFailure(OkResponse okResp, Throwable exp) {

    }

    @Override
    protected Bitmap backgroundParser(OkResponse okResp) {
        // BitmapFactory returns null when the stream cannot be decoded as an image.
        return BitmapFactory.decodeStream(okResp.response().body().byteStream());
    }

    @Override
    public String accept() {
        return "image/png,image/jpeg,image/*";
    }
}
