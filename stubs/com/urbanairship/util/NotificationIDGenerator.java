// Stand-in for the Urban Airship SDK (not served by any registry; its push service can't be had).
package com.urbanairship.util;

import java.util.concurrent.atomic.AtomicInteger;

public final class NotificationIDGenerator {

    private static final AtomicInteger NEXT = new AtomicInteger(1000);

    private NotificationIDGenerator() {
    }

    public static int nextID() {
        return NEXT.getAndIncrement();
    }
}
