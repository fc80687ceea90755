// Stand-in for Minecraft 1.20.1 PacketByteBuf (class_2540): only what the mods call. A self-contained growable buffer (no netty), big-endian like netty.
package net.minecraft;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

public class class_2540 {
    private byte[] data = new byte[64];
    private int readerIndex;
    private int writerIndex;

    private ByteBuffer write(int n) {
        if (writerIndex + n > data.length) {
            data = Arrays.copyOf(data, Math.max(data.length * 2, writerIndex + n));
        }
        ByteBuffer b = ByteBuffer.wrap(data, writerIndex, n);
        writerIndex += n;
        return b;
    }

    private ByteBuffer read(int n) {
        if (readerIndex + n > writerIndex) {
            throw new IndexOutOfBoundsException("readerIndex(" + readerIndex + ") + length(" + n + ") exceeds writerIndex(" + writerIndex + ")");
        }
        ByteBuffer b = ByteBuffer.wrap(data, readerIndex, n);
        readerIndex += n;
        return b;
    }

    /** Host-side: an independent copy holding the unread bytes (packets are copied on delivery). */
    public class_2540 copy() {
        class_2540 copy = new class_2540();
        copy.writeBytes(Arrays.copyOfRange(data, readerIndex, writerIndex));
        return copy;
    }

    public int readableBytes() { return writerIndex - readerIndex; }

    public class_2540 writeBytes(byte[] bytes) {
        write(bytes.length).put(bytes);
        return this;
    }

    public byte[] readBytes(int length) {
        byte[] bytes = new byte[length];
        read(length).get(bytes);
        return bytes;
    }

    public class_2540 writeByte(int value) {
        write(1).put((byte) value);
        return this;
    }

    public byte readByte() { return read(1).get(); }
    public class_2540 writeBoolean(boolean value) { return writeByte(value ? 1 : 0); }
    public boolean readBoolean() { return readByte() != 0; }

    public class_2540 writeLong(long value) {
        write(8).putLong(value);
        return this;
    }

    public long readLong() { return read(8).getLong(); }

    public class_2540 writeDouble(double value) {
        write(8).putDouble(value);
        return this;
    }

    public double readDouble() { return read(8).getDouble(); }

    public class_2540 method_10804(int value) {
        while ((value & -128) != 0) {
            writeByte(value & 127 | 128);
            value >>>= 7;
        }
        return writeByte(value);
    }

    public int method_10816() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) {
                throw new RuntimeException("VarInt too big");
            }
            byte b = readByte();
            value |= (b & 127) << shift;
            if ((b & 128) == 0) {
                return value;
            }
        }
    }

    public class_2540 method_10797(UUID uuid) {
        return writeLong(uuid.getMostSignificantBits()).writeLong(uuid.getLeastSignificantBits());
    }

    public UUID method_10790() { return new UUID(readLong(), readLong()); }

    /**
     * Writes the string with no length limit, whereas the game's writeString throws when the
     * string exceeds 32767 characters or its encoded bytes exceed three per character.
     */
    public class_2540 method_10814(String string) {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        method_10804(bytes.length);
        return writeBytes(bytes);
    }

    public String method_19772() { return method_10800(32767); }

    /**
     * Only the encoded byte count is checked against maxLength * 3, whereas the game also throws
     * when the decoded string has more than maxLength characters.
     */
    public String method_10800(int maxLength) {
        int length = method_10816();
        if (length > maxLength * 3 || length < 0) {
            throw new RuntimeException("The received encoded string buffer length is not valid: " + length);
        }
        return new String(readBytes(length), StandardCharsets.UTF_8);
    }

    public class_2540 method_10805(class_2561 text) { return method_10814(class_2561.class_2562.method_10867(text)); }
    public class_2561 method_10808() { return class_2561.class_2562.method_10877(method_10800(262144)); }

}
