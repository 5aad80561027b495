/*
 * Encodes byte arrays with and without line separators, decodes them back and compares the result,
 * then checks where separator mode breaks lines and how long its output becomes.
 */
package codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Base64Test {

	private static byte[] bytes(int length) {
		byte[] input = new byte[length];
		for (int i = 0; i < length; i++) {
			input[i] = (byte) (i * 37);
		}
		return input;
	}

	@Test
	public void encodeThenDecodeGivesTheBytesBack() {
		// Lengths grow by 7 from 1, so they hit every remainder modulo 3 and each padding case is
		// decoded.
		for (int length = 1; length < 400; length += 7) {
			byte[] input = bytes(length);
			assertArrayEquals(input, Base64.decode(Base64.encode(input, false)));
			assertArrayEquals(input, Base64.decode(Base64.encode(input, true)));
		}
	}

	@Test
	public void separatorsBreakLinesAfter76Characters() {
		byte[] encoded = Base64.encode(bytes(100), true);
		// 100 bytes make 34 groups of four characters, 136 in all, and the one CR LF after the
		// 76th character adds 2, giving 138.
		assertEquals(138, encoded.length);
		assertEquals(13, encoded[76]);
		assertEquals(10, encoded[77]);
		assertEquals(136, Base64.encode(bytes(100), false).length);
	}
}
