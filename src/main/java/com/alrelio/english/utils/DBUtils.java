/*
 * Holds 62 single-character string constants: each lowercase letter, each digit and each uppercase
 * letter, with every character appearing exactly once. The class has no methods, so the constants
 * are only read by name, and any caller that depends on their order or position must match the
 * runs defined here.
 */
package com.alrelio.english.utils;

public class DBUtils {
	/**
	 * Lowercase run: DB1 is "a" through DB26 "z", in alphabetical order, one letter per constant.
	 */
	public static final String DB1 = "a";
	public static final String DB2 = "b";
	public static final String DB3 = "c";
	public static final String DB4 = "d";
	public static final String DB5 = "e";
	public static final String DB6 = "f";
	public static final String DB7 = "g";
	public static final String DB8 = "h";
	public static final String DB9 = "i";
	public static final String DB10 = "j";
	public static final String DB11 = "k";
	public static final String DB12 = "l";
	public static final String DB13 = "m";
	public static final String DB14 = "n";
	public static final String DB15 = "o";
	public static final String DB16 = "p";
	public static final String DB17 = "q";
	public static final String DB18 = "r";
	public static final String DB19 = "s";
	public static final String DB20 = "t";
	public static final String DB21 = "u";
	public static final String DB22 = "v";
	public static final String DB23 = "w";
	public static final String DB24 = "x";
	public static final String DB25 = "y";
	public static final String DB26 = "z";
	
	/**
	 * Digits run 0, then 9 down to 1, so DB27 is "0", DB28 is "9" and DB36 is "1"; this order
	 * differs from the ascending letter runs on either side.
	 */
	public static final String DB27 = "0";
	public static final String DB28 = "9";
	public static final String DB29 = "8";
	public static final String DB30 = "7";
	public static final String DB31 = "6";
	public static final String DB32 = "5";
	public static final String DB33 = "4";
	public static final String DB34 = "3";
	public static final String DB35 = "2";
	public static final String DB36 = "1";
	
	/**
	 * Uppercase run: DB37 is "A" through DB62 "Z", in alphabetical order, mirroring the lowercase
	 * run with an offset of 36.
	 */
	public static final String DB37 = "A";
	public static final String DB38 = "B";
	public static final String DB39 = "C";
	public static final String DB40 = "D";
	public static final String DB41 = "E";
	public static final String DB42 = "F";
	public static final String DB43 = "G";
	public static final String DB44 = "H";
	public static final String DB45 = "I";
	public static final String DB46 = "J";
	public static final String DB47 = "K";
	public static final String DB48 = "L";
	public static final String DB49 = "M";
	public static final String DB50 = "N";
	public static final String DB51 = "O";
	public static final String DB52 = "P";
	public static final String DB53 = "Q";
	public static final String DB54 = "R";
	public static final String DB55 = "S";
	public static final String DB56 = "T";
	public static final String DB57 = "U";
	public static final String DB58 = "V";
	public static final String DB59 = "W";
	public static final String DB60 = "X";
	public static final String DB61 = "Y";
	public static final String DB62 = "Z";
}
