/*
 * Reads an InputStream to its end into a String, decoding the bytes as UTF-8 through Commons IO;
 * closing the stream is left to the caller.
 */
package com.syranor.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;

import org.apache.commons.io.IOUtils;

public class InputStreamUtil {
  private static String RESPONSE_ENCODING = "UTF-8";

  public static String readString(InputStream inputStream) throws IOException {
    StringWriter writer = new StringWriter();
    IOUtils.copy(inputStream, writer, RESPONSE_ENCODING);
    return writer.toString();
  }
}
