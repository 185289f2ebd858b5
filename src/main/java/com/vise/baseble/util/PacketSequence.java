/*
 * Produces successive two-byte sequence numbers through PacketBuilder.shortToBytes, wrapping after
 * 65536 calls; synchronized so each caller gets its own number.
 */
package com.vise.baseble.util;

import java.util.concurrent.atomic.AtomicInteger;

public final class PacketSequence {
    private static final AtomicInteger counter = new AtomicInteger(0);
    public static synchronized byte[] nextPacket() {
        // The modulo keeps the count in 0..65535 before the short cast. Values above 32767 become
        // negative shorts with the same 16 bits, e.g. 40000 becomes -25536.
        short sequence = (short) (counter.getAndIncrement() % 65536);
        return PacketBuilder.shortToBytes(sequence, true);
    }
}
