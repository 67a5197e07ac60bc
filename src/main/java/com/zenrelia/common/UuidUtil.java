/*
 * Random version-4 UUIDs as 32 hex characters, with the four hyphens removed.
 */
package com.zenrelia.common;

import java.util.UUID;

public class UuidUtil {
    public static String getRandomUuidWithoutSeparator() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
