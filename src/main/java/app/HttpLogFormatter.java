/*
 * Formats a request's headers and body into log text: a HEADERS line, then a BODY line holding
 * either the body decoded with its charset or "non-text". The body is copied into an okio Buffer
 * and a sample of it is checked for control characters. Only then is it read out as a string.
 */
package app;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.RequestBody;

import okio.Buffer;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;

public final class HttpLogFormatter {

    public final String formatBody(okhttp3.Headers headers, RequestBody body) {
        StringBuilder sb = new StringBuilder();
        sb.append("HEADERS");
        sb.append(" : ");
        // Null headers leave the HEADERS line empty after the separator.
        if (headers != null) {
            sb.append(headers.toString());
        }
        sb.append("\n");

        Buffer buffered = new Buffer();
        try {
            // body must be non-null, because only IOException is caught and a NullPointerException
            // here escapes.
            okhttp3.MediaType contentType = body.contentType();
            body.writeTo(buffered);
            Charset charset = utf8;
            if (contentType != null) {
                charset = contentType.charset(utf8);
            }
            sb.append("BODY");
            sb.append(" : ");
            boolean isutf8Body = false;
            if (charset != null) {
                // The body counts as text when its first code points hold no control characters.
                try {
                    Buffer buffer = new Buffer();
                    // Copies at most 64 bytes without consuming buffered, so readString below
                    // still gets the whole body; a 10-byte body copies all 10.
                    buffered.copyTo(buffer, 0, buffered.size() < 64 ? buffered.size() : 64);
                    int i = 0;
                    while (true) {
                        // Checks at most 16 code points. A body such as {"a":1} has 7, so the
                        // sample runs out and the body counts as text.
                        if (i > 15 || buffer.exhausted()) {
                            isutf8Body = true;
                            break;
                        }
                        int codePoint = buffer.readUtf8CodePoint();
                        // Tabs and line breaks are control characters but also whitespace, so they
                        // pass.
                        if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                            break;
                        }
                        i++;
                    }
                } catch (EOFException ignore) {
                }

                if (!isutf8Body) {
                    sb.append("non-text");
                } else {
                    sb.append(buffered.readString(charset));
                }
            } else {
                sb.append("non-text");
            }
            sb.append("\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
        String built = sb.toString();
        Intrinsics.checkExpressionValueIsNotNull(built, "sb.toString()");
        return built;
    }

    public static final Companion Companion = new Companion(null);

    public static final Charset utf8;

    public static final class Companion {
        public Companion(DefaultConstructorMarker eVar) {
        }
    }

    static {
        utf8 = Charset.forName("UTF-8");
    }

}
