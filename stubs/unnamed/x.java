// Stand-in for the core of an obfuscated A/B-testing SDK that can't be had here: only the
// members its fragment in src/main/java/unnamed calls, doing plain work.
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** The body of a multipart part. */
public interface x {
    String armadillo();

    String getMimeType();

    String ape();

    String donkey();

    long getContentLength();

    void writeTo(OutputStream out) throws IOException;
}
