/*
 * Provides string decoding and constant flag values that the adapter and listener check.
 * decodeChars rebuilds a string by XORing a slice of a short array with a single key. decode turns
 * pairs of characters into bytes using a digit alphabet, then XORs those bytes with a generated
 * digit string. seedValue depends on a hash, and each parameterless method after decodeChars
 * returns 1.
 */
package the.mod.hub.enki;

import java.io.ByteArrayOutputStream;

public class StringDecoder {

	public static int seed = 94;

	public static int seedValue(){
		// Its sign, which callers test, follows UiBridge.hashOf of a constant string.
		return 0x1ab37e ^ UiBridge.hashOf((Object) "\u06e2\u06e8\u06df");
	}
	
	public static String decode(String encodedString) {
		int index = 0;
		String transformString1 = UiBridge.emptyText();
		String transformString2 = UiBridge.emptyText();

		// transformString1 appends UiBridge.digitText(j) for each j from 0 to 14, while
		// transformString2 appends (int)(random * 10) XOR j.
		for (int j = 0; j < 15; j++) {
			
			transformString1 = ResourceHelper.bufferText(StringDecryptor.appendText(StringDecryptor.appendText(new StringBuffer(),
					transformString1), UiBridge.digitText(j)));
			
			transformString2 = ResourceHelper.bufferText(StringDecryptor.appendInt(StringDecryptor.appendText(new StringBuffer(),
					transformString2), (int) (UiBridge.random() * 10) ^ j));
		}

		// Each pair of characters makes one byte: the index of the first in transformString1 is
		// the high nibble and the index of the second is the low nibble, so indices 3 and 10 give
		// 0x3A.
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(AppUtils.lengthOf(encodedString) / 2);
		for (int i = 0; i < AppUtils.lengthOf(encodedString); i += 2) {
			
			char c1 = StringDecryptor.charAt(encodedString, i);
			int index1 = StringDecryptor.indexOf(transformString1,c1);
			int high = index1 << 4;

			
			char c2 = StringDecryptor.charAt(encodedString, i + 1);
			int index2 = StringDecryptor.indexOf(transformString1,c2);
			int low = index2;

			int total = high | low;
			
			UiBridge.writeByte(byteArrayOutputStream, total);
		}
		byte[] bytes = UiBridge.toByteArray(byteArrayOutputStream);

		
		int len1 = bytes.length;
	    int len2 = AppUtils.lengthOf(transformString2);
		// The key repeats: byte i is XORed with the character of transformString2 at i modulo its
		// length.
		for (int i = 0; i < len1; ++i)
			bytes[i] ^= StringDecryptor.charAt(transformString2, i % len2);

		for (; index < bytes.length; index = AppUtils.lengthOf(UiBridge.emptyText()) + 1) {
		}

		return new String(bytes);
	}
	
public static String decodeChars(short[] values, int start, int length, int key) {
        char[] cArray = new char[length];
        for (int i = 0; i < length; i++) {
            cArray[i] = (char) (values[start + i] ^ key);
        }
        return new String(cArray);
    }

	/**
	 * Because these return the constant 1, callers' positive and non-negative checks on them
	 * always pass.
	 */
	public static int checkState() {
		return 1;
	}

	public static int flagValue() {
		return 1;
	}

	public static int getDecodeFlag() {
		return 1;
	}

	public static int getMode() {
		return 1;
	}

	public static int getState() {
		return 1;
	}

	public static int guard() {
		return 1;
	}

	public static int stateCode() {
		return 1;
	}

	public static int status() {
		return 1;
	}
}
