/*
 * Builds an ACTION_VIEW intent for a URL string parsed into a Uri.
 */
package com.syranor.util;

import android.content.Intent;
import android.net.Uri;

public class IntentUtil {

  public static Intent getBrowserIntent(String url) {
    return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
  }
}
