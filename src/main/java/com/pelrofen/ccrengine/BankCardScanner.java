/*
 * Java side of a native bank-card recognition engine. It holds the error, card-type and result
 * codes, static native entry points bound to a library loaded when the class initializes, and the
 * Result holder. A Result is passed to the preview recognition call, and its accessors read the
 * arrays the engine works with. Each accessor scans lineType for a fixed item code and uses the
 * first matching index to pick text, box, point data or a success flag from the parallel arrays.
 */
package com.pelrofen.ccrengine;

import android.content.Context;
import android.graphics.Rect;

import java.util.Arrays;

/**
 * The error constants are all negative (license errors -1 to -3, deprecated ones -7 and -8, shaken
 * image -11), while the recognition successes are 1 to 3, so the sign separates failure from
 * success.
 */
public class BankCardScanner {

	/*** license is invalid ***/
	public static final int KEY_ERR_INVALID = -1;

	/*** license not for current app ***/
	public static final int KEY_ERR_WRONG_APP = -2;

	/*** license expire ***/
	public static final int KEY_ERR_EXPIRE = -3;

	/*** input picture is printed card, but whole process only support emboss card ***/
	@Deprecated
	public static final int ERROR_PRINTED_CARD_NOT_SUPPORT = -7;

	/*** special cards (four-line card number) are not supported ***/
	@Deprecated
	public static final int RECOGNIZE_SPECIAL_CARDS_FOUR_LINE_CARD_NUMBER = -8;


	/*****************************************************************************
	 *                                                                           *
	 *                         T   Y   P   E  S                                  *
	 *                                                                           *
	 ****************************************************************************/
	/*** not credit card ***/
	public static final int CCR_CARD_TYPE_UNKNOWN = 0;

	/*** visa credit card ***/
	public static final int CCR_CARD_TYPE_VISA = 4;

	/*** master credit card ***/
	public static final int CCR_CARD_TYPE_MASTER = 5;

	/*** maestro credit card ***/
	public static final int CCR_CARD_TYPE_MAESTRO = 6;

	/*** amex credit card ***/
	public static final int CCR_CARD_TYPE_AMEX = 7;

	/*** diners credit card ***/
	public static final int CCR_CARD_TYPE_DINERS = 8;

	/*** discover credit card ***/
	public static final int CCR_CARD_TYPE_DISCOVER = 9;

	/*** JCB ***/
	public static final int CCR_CARD_TYPE_JCB = 10;

	/*** UnionPay ***/
	public static final int CCR_CARD_TYPE_UNIONPAY = 11;


	/*****************************************************************************
	 *                                                                           *
	 *                    P   R    O   C     R    E   S   U   L   T              *
	 *                                                                           *
	 ****************************************************************************/

	/*** recognition successful, recognizing result is emboss card ***/
	public static final int CCR_RECOGNIZE_SUCCESS_EMBOSSED_CARD = 1;

	/*** recognition successful, recognizing result is printed card ***/
	public static final int CCR_RECOGNIZE_SUCCESS_PRINTED_CARD = 2;

	/*** recognition successful, recognizing result is a card with a four-line card number ***/
	public static final int CCR_RECOGNIZE_SUCCESS_FOUR_LINE_CARD_NUMBER = 3;


	// Error code for SHAKEN image
	public static final int SHAKEN_IMAGE = -11;

	/**
	 * Every entry point is declared static native, so callers need no BankCardScanner instance,
	 * and each call binds to the library loaded in the static block below.
	 */
	public native static int PelroFenInitEngine(Context context, String model_dir, String user_data_dir, String key);

	public native static int PelroFenReleaseMem();

	/**
	 * The edge and shake checks take the same image window arguments (source bytes, full width and
	 * height, left and top offset, a new width and a maximum height); edge detection also takes an
	 * int array.
	 */
	public native static int PelroFenDetectEdge(byte[] src, int w, int h, int left, int top, int new_width, int max_heigth, int[] points);

	public native static int PelroFenIsImageShaken(byte[] src, int w, int h, int left, int top, int new_width, int max_height);

	/**
	 * Takes a Result the caller allocates; one built by the constructor has the array sizes the
	 * lookup methods index into.
	 */
	public native static int PelroFenRecognizeFromPreview(byte[] src, int w, int h, Result result);

	static {
		// Runs once at class initialization, which the JVM completes before the first static
		// native call, so the native symbols are loaded by then.
		System.loadLibrary("BankCardScanner");
	}

	/**
	 * Per-line data is stored in parallel arrays indexed by line: lineType, lineText and
	 * successFlag hold one entry per line, linePos holds four ints per line and lineOriginalPos
	 * holds eight.
	 */
	public static class Result {
		/**
		 * These item codes are instance fields, not static ones; the lookup methods compare
		 * lineType entries against them to find the number, expiry or holder-name line.
		 */
		final int ITEM_CREDITCARD_NUMBER = 40;
		final int ITEM_CREDITCARD_VALID_THRU = 41;
		final int ITEM_CREDITCARD_HOLDER_NAME = 42;

		/**
		 * These limits size the per-line arrays; with 32 lines, linePos gets 128 ints and
		 * lineOriginalPos gets 256.
		 */
		public static final int MAX_LINE_IN_CARD = 32; // maximum lines of a card
		public static final int MAX_CHAR_IN_LINE = 32; // maximum characters of each line
		public static final int MAX_CHAR_IN_LINE_CARD = 240; // maximum characters of all lines of a card

		public int type;
		public String cardType;	  // 卡类型字符串
		public int linesNum;      // 行数
		public int[] lineType;     // 行类型
		public String[] lineTypeStr; // 行类型字符串
		public char[][] lineText;        // 行文本, a matrix
		public byte[] textMark;
		// Position information for each line, the position information of each line uses four rect parameters; x: left; y: top; w: width; h: height
		public int[] linePos;
		// linePoss是恢复合后图像旋转角度、切边左上角偏移后的线框位置
		public int[] lineOriginalPos;
		public int rotateAngle;
		public byte[] processedImage; // image after rotation and cropping during card recognition
		public int newWidth;
		public int newHeight;
		public int[] successFlag;

		public Result() {
			this.type = 0;
			this.cardType = null;
			this.linesNum = 0;
			this.lineType = new int[MAX_LINE_IN_CARD];
			this.lineTypeStr = new String[MAX_LINE_IN_CARD];
			// Only four text rows are allocated, each 32 chars long, while the type, flag and
			// position arrays cover all 32 lines.
			this.lineText = new char[4][MAX_CHAR_IN_LINE];

			this.textMark = new byte[MAX_LINE_IN_CARD];
			this.linePos = new int[MAX_LINE_IN_CARD * 4];

			this.lineOriginalPos = new int[MAX_LINE_IN_CARD * 8];
			this.successFlag = new int[MAX_LINE_IN_CARD];
		}

		/**
		 * Returns the text of the first line typed as the card number, or null when no line has
		 * that type.
		 */
		public String getCardNumber() {
			String temp;
			for (int i = 0; i < lineType.length; i++) {
				if (lineType[i] == ITEM_CREDITCARD_NUMBER) {
					// The length comes from lenOfChars, so a row holding 'A','B' followed by zeros
					// yields "AB".
					temp = new String(lineText[i], 0, lenOfChars(lineText[i]));
					return temp;
				}
			}
			return null;
		}

		/**
		 * Uses the same lookup as getCardNumber but returns the characters in a new StringBuffer
		 * instead of a String.
		 */
		public StringBuffer getCardNumber2() {
			for (int i = 0; i < lineType.length; i++) {
				if (lineType[i] == ITEM_CREDITCARD_NUMBER) {
					StringBuffer temp = new StringBuffer();
					temp.append(lineText[i], 0, lenOfChars(lineText[i]));
					return temp;
				}
			}
			return null;
		}

		public Rect getCardNumberPos() {
			for (int i = 0; i < lineType.length; i++) {
				if (lineType[i] == ITEM_CREDITCARD_NUMBER) {
					// linePos stores x, y, width and height, and Rect wants right and bottom, so
					// x=10, y=20, w=100, h=30 becomes Rect(10, 20, 110, 50).
					int x = linePos[i*4];
					int y = linePos[i*4+1];
					int width = linePos[i*4+2];
					int height = linePos[i*4+3];
					return new Rect(x, y, x + width, y + height);
				}
			}
			return null;
		}

		public int[] getCardNumberOriginalPos() {
			for (int i = 0; i < lineType.length; i++) {
				if (lineType[i] == ITEM_CREDITCARD_NUMBER) {
					// Copies the line's eight values into a new array, so the swap in rotate180
					// leaves lineOriginalPos unchanged.
					int[] pos = new int[8];
					for (int j = 0; j < 8; j++) {
						pos[j] = lineOriginalPos[i*8+j];
					}
					rotate180(pos);
					return pos;
				}
			}
			return null;
		}

		public boolean GetSuccessNumber() {
			for (int i = 0; i < lineType.length; i++) {
				if (lineType[i] == ITEM_CREDITCARD_NUMBER) {
					// A line counts as successful only when its flag equals 1; with no matching
					// line the method returns false.
					return successFlag[i] == 1 ? true : false;
				}
			}
			return false;
		}

		/**
		 * Uses the same first-match lookup as the card-number methods, keyed on the valid-thru
		 * item code.
		 */
		public String getCardValidThru() {
			String temp;
			for (int i = 0; i < lineType.length; i++) {
				if (lineType[i] == ITEM_CREDITCARD_VALID_THRU) {
					temp = new String(lineText[i], 0, lenOfChars(lineText[i]));
					return temp;
				}
			}
			return null;
		}

		public StringBuffer getCardValidThru2() {
			for (int i = 0; i < lineType.length; i++) {
				if (lineType[i] == ITEM_CREDITCARD_VALID_THRU) {
					StringBuffer temp = new StringBuffer();
					temp.append(lineText[i], 0, lenOfChars(lineText[i]));
					return temp;
				}
			}
			return null;
		}

		public Rect getCardValidThruPos() {
			for (int i = 0; i < lineType.length; i++) {
				if (lineType[i] == ITEM_CREDITCARD_VALID_THRU) {
					int x = linePos[i*4];
					int y = linePos[i*4+1];
					int width = linePos[i*4+2];
					int height = linePos[i*4+3];
					return new Rect(x, y, x + width, y + height);
				}
			}
			return null;
		}

		public int[] getCardValidThruOriginalPos() {
			for (int i = 0; i < lineType.length; i++) {
				if (lineType[i] == ITEM_CREDITCARD_VALID_THRU) {
					int[] pos = new int[8];
					for (int j = 0; j < 8; j++) {
						pos[j] = lineOriginalPos[i*8+j];
					}
					rotate180(pos);
					return pos;
				}
			}
			return null;
		}

		public boolean GetSuccessValidThru() {
			for (int i = 0; i < lineType.length; i++) {
				if (lineType[i] == ITEM_CREDITCARD_VALID_THRU) {
					return successFlag[i] == 1 ? true : false;
				}
			}
			return false;
		}

		/**
		 * Uses the same first-match lookup, keyed on the holder-name item code.
		 */
		public String getCardHoldername() {
			String temp;
			for (int i = 0; i < lineType.length; i++) {
				if (lineType[i] == ITEM_CREDITCARD_HOLDER_NAME) {
					temp = new String(lineText[i], 0, lenOfChars(lineText[i]));
					return temp;
				}
			}
			return null;
		}

		public StringBuffer getCardHoldername2() {
			for (int i = 0; i < lineType.length; i++) {
				if (lineType[i] == ITEM_CREDITCARD_HOLDER_NAME) {
					StringBuffer temp = new StringBuffer();
					temp.append(lineText[i], 0, lenOfChars(lineText[i]));
					return temp;
				}
			}
			return null;
		}

		public Rect getCardHoldernamePos() {
			for (int i = 0; i < lineType.length; i++) {
				if (lineType[i] == ITEM_CREDITCARD_HOLDER_NAME) {
					int x = linePos[i*4];
					int y = linePos[i*4+1];
					int width = linePos[i*4+2];
					int height = linePos[i*4+3];
					return new Rect(x, y, x + width, y + height);
				}
			}
			return null;
		}

		public int[] getCardHoldernameOriginalPos() {
			for (int i = 0; i < lineType.length; i++) {
				if (lineType[i] == ITEM_CREDITCARD_HOLDER_NAME) {
					int[] pos = new int[8];
					for (int j = 0; j < 8; j++) {
						pos[j] = lineOriginalPos[i*8+j];
					}
					rotate180(pos);
					return pos;
				}
			}
			return null;
		}

		public int getCardType() {
			return type;
		}

		/**
		 * Counts every non-zero char in the whole row instead of stopping at the first zero;
		 * callers take that many chars starting at index 0.
		 */
		private int lenOfChars(char[] chars) {
			int len = 0;
			for (char ch : chars) {
				if (ch != 0) {
					len++;
				}
			}
			return len;
		}

		/**
		 * Treats pos as four two-int pairs. At 180 degrees it swaps pair 0 with pair 2 and pair 1
		 * with pair 3, so [a,b,c,d,e,f,g,h] becomes [e,f,g,h,a,b,c,d]. Any other angle leaves pos
		 * as it is.
		 */
		void rotate180(int[] pos) {
			if (rotateAngle == 180) {
				int tmp1 = pos[0];
				int tmp2 = pos[1];
				pos[0] = pos[4];
				pos[1] = pos[5];
				pos[4] = tmp1;
				pos[5] = tmp2;

				tmp1 = pos[2];
				tmp2 = pos[3];
				pos[2] = pos[6];
				pos[3] = pos[7];
				pos[6] = tmp1;
				pos[7] = tmp2;
			}
		}

		/**
		 * Resets the scalars to the constructor's values and zeroes the four text rows in place
		 * before dropping the array references. The lookup methods need new arrays assigned before
		 * this object is read again.
		 */
		public void clear()
		{
			type = 0;
			cardType = null;
			linesNum = 0;
			lineType = null;
			lineTypeStr = null;

			for (int i = 0; i < 4; i++) {
				for( int j = 0; j < MAX_CHAR_IN_LINE; j++){
					lineText[i][j] = 0;
				}
			}
			lineText = null;

			textMark = null;
			linePos = null;

			lineOriginalPos = null;

			rotateAngle = 0;
			processedImage = null;

			newWidth = 0;
			newHeight = 0;

			successFlag = null;
		}

		/**
		 * Prints the type fields, the line types and texts, and linePos; it leaves out textMark,
		 * lineOriginalPos, successFlag and the image.
		 */
		@Override
		public String toString() {
			return "Result [type=" + type + ", cardType=" + cardType
					+ ", linesNum=" + linesNum + ", lineType="
					+ Arrays.toString(lineType) + ", lineTypeStr="
					+ Arrays.toString(lineTypeStr) + ", lineText="
					+ Arrays.toString(lineText) + ", linePos="
					+ Arrays.toString(linePos) + "]";
		}

	}
}
