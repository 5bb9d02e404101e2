/*
 * Produces a random string of letters and digits, one character per position.
 */
package com.alrelio.english.utils;

import java.util.Random;

/**
 * 此类是用于产生一个随机的字符串
 * 
 */
public class StringRandom {
	/**
	 * 获取一个随即字符串。 仅由大小字母、数字组合而成。
	 * 
	 * @param num
	 *            字符串的位数
	 * @return num位随机字符串
	 */
	public static String getStringRandom(int num) {
		String val = "";
		Random random = new Random();

		// 参数num，表示生成几位随机数
		for (int i = 0; i < num; i++) {
			String second = null;
			// Each position is a letter or a digit with equal odds. A num of zero or less returns
			// an empty string.
			if (random.nextInt(2) % 2 == 0) {
				second = "char";
			} else {
				second = "num";
			}

			if ("char".equalsIgnoreCase(second)) {
				// 产生字母
				int choice = random.nextInt(2) % 2 == 0 ? 65 : 97;
				val += (char) (choice + random.nextInt(26));
			} else if ("num".equalsIgnoreCase(second)) {
				// 产生数字
				val += String.valueOf(random.nextInt(10));
			}
		}
		return val;
	}
}
