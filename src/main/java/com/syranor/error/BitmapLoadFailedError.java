package com.syranor.error;

/**
 * Error thrown when the bitmap image fails to be loaded
 * e.g. if it's corrupt
 */
public class BitmapLoadFailedError extends Throwable {
}
