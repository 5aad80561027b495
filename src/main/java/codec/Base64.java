/*
 * Encodes bytes to standard Base64 with '=' padding and an optional CRLF every 76 characters, and
 * decodes it back. Both directions work in groups of 3 bytes and 4 characters, and each handles a
 * trailing 1- or 2-byte group on its own. Decoding uses the reverse table built once in the static
 * block. It trims non-alphabet bytes from both ends, then sizes its output from the trimmed
 * length, the padding and any line breaks.
 */
package codec;

import java.util.Arrays;

public class Base64{
    private static final char[] ALPHABET="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
    /**
     * Reverse lookup indexed by byte value 0–255: it holds the 6-bit value of an alphabet
     * character and -1 for anything else.
     */
    private static final int[] DECODE_TABLE= new int[256];

    static{
        Arrays.fill(DECODE_TABLE,-1);
        int i=ALPHABET.length;
        for(int r=0;r< i;r++){
            DECODE_TABLE[ALPHABET[r]]=r;
        }
        // '=' (61) maps to 0, so padding is not trimmed as invalid and adds only zero bits when
        // decoded.
        DECODE_TABLE[61]=0;
    }

    public static final byte[] decode(byte[] input){
        int  paddingSize = 0;
        byte[] decoded;
        int inputLength = input.length;
        if(inputLength==0){
            decoded=new byte[0];
            return decoded;
        }
        int sCursor=0;
        int count=inputLength-1;
        while (sCursor < count && DECODE_TABLE[(input[sCursor] & 255) ] < 0) {
            sCursor++;
        }
        while (count > 0 && DECODE_TABLE[(input[count] & 255) ] < 0) {
            count--;
        }
        if ((input[count] & 255) == 61) {
            paddingSize = (input[count - 1] & 255) == 61 ? 2 : 1;
        }
        int s_len = (count - sCursor) + 1;
        int cr = 0;
        if (inputLength > 76) {
            // A CR at index 76 is taken to mean a CRLF after every 76 characters, so each
            // 78-character block holds two extra bytes; cr is their total.
            cr = ((input[76] & 255) == 13 ? s_len / 78 : 0) << 1;
        }
        // Six bits per character, less the padding: "TWE=" has s_len 4 and padding 1, so 24 bits
        // give 3 bytes, minus 1 = 2.
        int len = ((((s_len - cr) * 6) >> 3) - paddingSize);
        decoded = new byte[len];
        int d_len=(len/3)*3;
        int lineSize = 0;
        int dCursor = 0;
        while (dCursor < d_len) {
            int i = DECODE_TABLE[input[sCursor++]] << 18
                    | DECODE_TABLE[input[sCursor++]] << 12
                    | DECODE_TABLE[input[sCursor++]] << 6
                    | DECODE_TABLE[input[sCursor++]];
            decoded[dCursor++] = (byte) (i >> 16);
            decoded[dCursor++] = (byte) (i >> 8);
            decoded[dCursor++] = (byte) i;
            if (cr>0) {
                lineSize++;
                if (lineSize == 19){
                    lineSize = 0;
                    // skip the CRLF that follows every 76 characters
                    sCursor += 2;
                }
            }
        }
        if(dCursor< len){
            int b0 = 0;
            // Collects the last 2 or 3 characters before the padding into b0 at shifts 18, 12 and
            // 6; for "TWE=" the bytes then come out at shifts 16 and 8.
            for (int j = 0; sCursor <= count-paddingSize; j++) {
                b0 = DECODE_TABLE[input[sCursor]] << (18 - j * 6) | b0;
                sCursor++;
            }
            for (int shift = 16; dCursor < len; shift -= 8) {
                decoded[dCursor] = (byte) (b0 >> shift);
                dCursor++;
            }
        }
        return decoded;
    }

    public static final byte[] encode(byte[] input, boolean lineSep){
        int input_len;
        if(input!=null){
            input_len=input.length;
        }else{
            input_len=0;
        }
        byte[] encoded;
        if(input_len==0){
            encoded=new byte[0];
            return  encoded;
        }
        int cursor=0;
        int len = (input_len/3)*3;
        // Four characters per started 3-byte group: 5 bytes give ((5-1)/3+1)<<2 = 8.
        int eLen=((input_len-1)/3+1)<<2;
        // One CRLF per full 76 characters, but none after the last line: eLen 76 adds none, while
        // eLen 80 adds one for a total of 82.
        int total_len = eLen + (lineSep ? ((eLen-1)/76) << 1 : 0);
        encoded = new byte[total_len];
        int line=0;
        int eCursor=0;
        while(cursor<len){
            int c1 = (input[cursor++] & 255) << 16 | (input[cursor++] & 255) << 8 | (input[cursor++] & 255);
            encoded[eCursor++] = (byte) ALPHABET[c1 >>> 18 & 63];
            encoded[eCursor++] = (byte) ALPHABET[c1 >>> 12 & 63];
            encoded[eCursor++] = (byte) ALPHABET[c1 >>> 6 & 63];
            encoded[eCursor++] = (byte) ALPHABET[c1 & 63];
            if (lineSep) {
                line++;
                // insert CRLF after every 76 characters
                if (line == 19 && eCursor<total_len-2) {
                    encoded[eCursor++] = (byte) 13;
                    encoded[eCursor++] = (byte) 10;
                    line=0;
                }
            }
        }
        int left = input_len - len;
        if(left>0){
            // Packs the 1 or 2 tail bytes into 18 bits: for the single byte 'M' (77), c = 77<<10 =
            // 78848, which gives indices 19 and 16 and so "TQ==".
            int c=((input[len] & 255) << 10)+(left==2?((input[input_len-1] & 255)<<2):0);
            encoded[total_len-4] = (byte) ALPHABET[c>>12];
            encoded[total_len-3] = (byte) ALPHABET[c >>> 6 & 63];
            encoded[total_len-2] = left==2 ? (byte) ALPHABET[c & 63] : (byte)61;
            encoded[total_len-1] = (byte)61;
        }
        return encoded;
    }
}
