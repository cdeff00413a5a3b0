/*
 * Robolectric test that sends requests to a local MockWebServer and checks how they are encoded
 * and which callback results they produce.
 */
package im.wangchao.mhttp;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.os.Looper;
import im.wangchao.mhttp.internal.exception.*;
import java.io.*;
import okhttp3.mockwebserver.*;
import okio.Buffer;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class RequestTest {
    MockWebServer server = new MockWebServer();
    RequestParams params = new RequestParams();
    /**
     * Volatile because in background mode the callback writes it on an OkHttp thread while the
     * test thread polls it.
     */
    volatile Object result;
    boolean onMain;

    Object send(Request.Builder builder, boolean cancel) throws Exception {
        result = null;
        Request request = builder.url(server.url("/")).requestParams(params).callback(new BitmapCallbackHandler() {
            @Override protected void onSuccess(Bitmap bitmap, OkResponse okResp) { done(bitmap); }
            @Override protected void onFailure(OkResponse okResp, Throwable exp) { done(exp); }
        }).build().send();
        if (cancel) request.cancel();
        // Main-mode callbacks are posted to the main looper, so the loop must drain it while
        // waiting.
        while (result == null) { ShadowLooper.idleMainLooper(); Thread.sleep(9); }
        return result;
    }

    void done(Object o) { onMain = Looper.getMainLooper().isCurrentThread(); result = o; }

    @Test public void sendsParsesAndFails() throws Exception {
        Buffer png = new Buffer();
        Bitmap.createBitmap(3, 2, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.PNG, 0, png.outputStream());
        server.enqueue(new MockResponse().setBody(png));
        params.put("a", "b c");
        Bitmap bitmap = (Bitmap) send(new Request.Builder(), false);
        RecordedRequest get = server.takeRequest();
        assertTrue(onMain && bitmap.getWidth() == 3 && bitmap.getHeight() == 2);
        // GET moves params into the query string; the Accept header comes from the callback.
        assertEquals("/?a=b%20c image/png,image/jpeg,image/*", get.getPath() + " " + get.getHeader("Accept"));
        server.enqueue(new MockResponse().setResponseCode(500));
        // A 500 status fails before parsing; POST sends the same params as a form body.
        assertTrue(send(new Request.Builder().method("POST"), false) instanceof ResponseFailException);
        assertEquals("a=b%20c", server.takeRequest().getBody().readUtf8());
        params.put("f", new File("pom.xml"), "text/xml");
        server.enqueue(new MockResponse());
        // Adding a file part switches the body to multipart; the empty 200 reply cannot be parsed.
        assertTrue(send(new Request.Builder().method("PUT"), false) instanceof ParserException);
        assertTrue(server.takeRequest().getBody().readUtf8().contains("pom.xml\"\r\nContent-Type: text/xml\r\n\r\n<project>"));
        assertThrows(FileNotFoundException.class, () -> params.put("f", new File("missing"), "text/xml"));
        // No reply is queued, so the one-second call timeout fires and failure runs off the main
        // thread.
        assertTrue(send(new Request.Builder().timeout(1).callbackThreadMode(ThreadMode.BACKGROUND), false).getClass() == InterruptedIOException.class && !onMain);
        // Cancelling right after send fails the call with an exception other than the timeout's.
        assertFalse(send(new Request.Builder(), true) instanceof InterruptedIOException);
    }
}
