package c.e.b.a.f.a;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class pu2 extends gu2 {
    public MessageDigest c;
    public final int d;
    public final int e;

    public pu2(int bitLength) {
        int wholeBytes = bitLength >> 3;
        // d rounds bitLength up to whole bytes: 12 bits is 1 whole byte plus 4 bits, so d is 2.
        this.d = (bitLength & 7) > 0 ? wholeBytes + 1 : wholeBytes;
        this.e = bitLength;
    }

    // Hashes the string and keeps only the first e bits, right-aligned in d bytes.
    @Override
    public final byte[] a(String str) {
        synchronized (this.b) {
            this.c = b();
            if (this.c == null) {
                return new byte[0];
            }
            this.c.reset();
            this.c.update(str.getBytes(Charset.forName("UTF-8")));
            byte[] fullDigest = this.c.digest();
            int length = fullDigest.length;
            int maxLength = this.d;
            if (length > maxLength) {
                length = maxLength;
            }
            byte[] truncated = new byte[length];
            System.arraycopy(fullDigest, 0, truncated, 0, length);
            // For e = 12, two bytes (16 bits) are packed big-endian, shifted right by 4 and
            // written back, so the top 12 digest bits fill the low end of 2 bytes.
            if ((this.e & 7) > 0) {
                long bits = 0;
                for (int i = 0; i < length; i++) {
                    if (i > 0) {
                        bits <<= 8;
                    }
                    bits += (long) (truncated[i] & 255);
                }
                long shifted = bits >>> (8 - (this.e & 7));
                for (int i = this.d - 1; i >= 0; i--) {
                    truncated[i] = (byte) (shifted & 255);
                    shifted >>>= 8;
                }
            }
            return truncated;
        }
    }
}
