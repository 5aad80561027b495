/*
 * Turns either a parameter map or a single string into a 32-character lowercase hex signature tied
 * to a secret. The two inputs are handled in separate branches that share the same two-round
 * hashing and hex formatting.
 */
package com.calvetro.zhuangxiujisuanqi.cost;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class Md5Signer {
	// result is hex(MD5(hex(MD5(source)) + keySecret)); source is the sorted map entries, or dt when no map is given
	public static String sign(HashMap<String, String> data, String dt, String keySecret) throws IOException {
		byte[] signBytes;
		MessageDigest md5;
		int i;
		String str;
		if (data != null) {
			Map paramObj;
			Iterator it;
			StringBuilder sb;
			try {
				// TreeMap sorts keys in natural String order, and pairs are joined with no
				// separator: {b=2, a=1} becomes "a=1b=2".
				paramObj = new TreeMap(data);
				it = paramObj.entrySet().iterator();
				sb = new StringBuilder();
				while (it.hasNext()) {
					Map.Entry item = (Map.Entry) it.next();
					sb.append((String) item.getKey()).append("=").append((String) item.getValue());
				}
				md5 = MessageDigest.getInstance("MD5");
				// getBytes uses the platform default charset, so non-ASCII text hashes according
				// to that setting.
				md5.update(sb.toString().getBytes());
				byte[] encodeByte = md5.digest();
				StringBuilder hex = new StringBuilder();
				for (i = 0; i < encodeByte.length; i++) {
					str = Integer.toHexString(encodeByte[i] & 0xFF);
					// Pads single-digit bytes: 0x0a gives "a", which is written as "0a", keeping
					// two characters per byte.
					if (str.length() == 1) {
						hex.append("0");
					}
					hex.append(str);
				}
				// digest resets the MessageDigest, so this second call hashes only the hex string
				// plus the secret.
				signBytes = md5.digest((hex.toString() + keySecret).getBytes());
			} catch (GeneralSecurityException e) {
				// An unavailable MD5 algorithm reaches the caller as an IOException.
				throw new IOException(e);
			}
			StringBuffer sb2 = new StringBuffer();
			for (i = 0; i < signBytes.length; i++) {
				str = Integer.toHexString(signBytes[i] & 0xFF);
				if (str.length() == 1) {
					sb2.append("0");
				}
				sb2.append(str);
			}
			return sb2.toString();
		} else {
			try {
				MessageDigest md52 = MessageDigest.getInstance("MD5");
				// dt must be non-null when data is null.
				md52.update(dt.getBytes());
				signBytes = md52.digest();
				StringBuilder sb3 = new StringBuilder();
				for (int i2 = 0; i2 < signBytes.length; i2++) {
					String str2 = Integer.toHexString(signBytes[i2] & 0xFF);
					if (str2.length() == 1) {
						sb3.append("0");
					}
					sb3.append(str2);
				}
				signBytes = md52.digest((sb3.toString() + keySecret).getBytes());
			} catch (NoSuchAlgorithmException e2) {
				e2.printStackTrace();
				signBytes = null;
			}
			StringBuffer signData = new StringBuffer();
			for (int iL = 0; iL < signBytes.length; iL++) {
				String hexString = Integer.toHexString(signBytes[iL] & 0xFF);
				if (hexString.length() == 1) {
					signData.append("0");
				}
				signData.append(hexString);
			}
			return signData.toString();
		}
	}
}
