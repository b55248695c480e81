package com.alvotia.internal;

import java.io.UnsupportedEncodingException;

public abstract class Base642 {
    private static final boolean assertionsOff;

    public static byte[] encode(int flags, byte[] input) {
        int length = input.length;
        int inputIndex = 0;
        // Flag 1 disables padding, flag 2 disables line wrapping, flag 8 selects the URL-safe alphabet
        boolean padding = (flags & 1) == 0;
        boolean wrap = (flags & 2) == 0;
        byte[] alphabet;
        if ((flags & 8) == 0) {
            alphabet = Base64Encoder.ENCODE;
        } else {
            alphabet = Base64Encoder.ENCODE_WEBSAFE;
        }
        int lineCount = wrap ? 19 : -1;
        int outputLength = length / 3 * 4;
        if (padding) {
            if (length % 3 > 0) {
                outputLength += 4;
            }
        } else {
            int remainder = length % 3;
            if (remainder != 1) {
                if (remainder == 2) {
                    outputLength += 3;
                }
            } else {
                outputLength += 2;
            }
        }
        if (wrap && length > 0) {
            outputLength += (length - 1) / 57 + 1;
        }
        byte[] output = new byte[outputLength];
        int outputIndex = 0;
        while (inputIndex + 3 <= length) {
            int value = (input[inputIndex] & 0xff) << 16 | (input[inputIndex + 1] & 0xff) << 8 | input[inputIndex + 2] & 0xff;
            output[outputIndex] = alphabet[value >> 18 & 0x3f];
            output[outputIndex + 1] = alphabet[value >> 12 & 0x3f];
            output[outputIndex + 2] = alphabet[value >> 6 & 0x3f];
            output[outputIndex + 3] = alphabet[value & 0x3f];
            outputIndex += 4;
            if (--lineCount == 0) {
                output[outputIndex] = 10;
                outputIndex++;
                lineCount = 19;
            }
            inputIndex += 3;
        }
        if (inputIndex == length - 1) {
            int value = (input[inputIndex] & 0xff) << 4;
            inputIndex++;
            output[outputIndex] = alphabet[value >> 6 & 0x3f];
            output[outputIndex + 1] = alphabet[value & 0x3f];
            outputIndex += 2;
            if (padding) {
                output[outputIndex] = 61;
                output[outputIndex + 1] = 61;
                outputIndex += 2;
            }
            if (wrap) {
                output[outputIndex] = 10;
                outputIndex++;
            }
        } else if (inputIndex == length - 2) {
            int value = (input[inputIndex] & 0xff) << 10 | (input[inputIndex + 1] & 0xff) << 2;
            inputIndex += 2;
            output[outputIndex] = alphabet[value >> 12 & 0x3f];
            output[outputIndex + 1] = alphabet[value >> 6 & 0x3f];
            output[outputIndex + 2] = alphabet[value & 0x3f];
            outputIndex += 3;
            if (padding) {
                output[outputIndex] = 61;
                outputIndex++;
            }
            if (wrap) {
                output[outputIndex] = 10;
                outputIndex++;
            }
        } else if (wrap && outputIndex > 0 && lineCount != 19) {
            output[outputIndex] = 10;
            outputIndex++;
        }
        if (!Base64Encoder.$assertionsOff && inputIndex != length) {
            throw new AssertionError();
        }
        if (!assertionsOff && outputIndex != outputLength) {
            throw new AssertionError();
        }
        return output;
    }

    public static String encodeToString(int flags, byte[] input) {
        try {
            return new String(encode(flags, input), "US-ASCII");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    public static byte[] decode(int flags, byte[] input) {
        int length = input.length;
        int outputLength = length * 3 / 4;
        byte[] output = new byte[outputLength];
        int[] table = Base64Decoder.DECODE;
        int inputIndex = 0;
        int state = 0;
        int value = 0;
        int outputIndex = 0;
        while (inputIndex < length) {
            if (state == 0) {
                // Fast path: decode whole groups of four valid characters at once
                while (inputIndex + 4 <= length) {
                    value = table[input[inputIndex] & 0xff] << 18 | table[input[inputIndex + 1] & 0xff] << 12
                            | table[input[inputIndex + 2] & 0xff] << 6 | table[input[inputIndex + 3] & 0xff];
                    if (value < 0) {
                        break;
                    }
                    output[outputIndex + 2] = (byte) value;
                    output[outputIndex + 1] = (byte) (value >> 8);
                    output[outputIndex] = (byte) (value >> 16);
                    outputIndex += 3;
                    inputIndex += 4;
                }
                if (inputIndex >= length) {
                    break;
                }
            }
            // -1 marks a skipped character, -2 marks padding
            int digit = table[input[inputIndex] & 0xff];
            inputIndex++;
            if (state == 0) {
                if (digit >= 0) {
                    state++;
                    value = digit;
                } else if (digit != -1) {
                    throw new IllegalArgumentException("");
                }
            } else if (state == 1) {
                if (digit >= 0) {
                    value = value << 6 | digit;
                    state++;
                } else if (digit != -1) {
                    throw new IllegalArgumentException("");
                }
            } else if (state == 2) {
                if (digit >= 0) {
                    value = value << 6 | digit;
                    state++;
                } else if (digit == -2) {
                    output[outputIndex] = (byte) (value >> 4);
                    state = 4;
                    outputIndex++;
                } else if (digit != -1) {
                    throw new IllegalArgumentException("");
                }
            } else if (state == 3) {
                if (digit >= 0) {
                    value = value << 6 | digit;
                    output[outputIndex + 2] = (byte) value;
                    output[outputIndex + 1] = (byte) (value >> 8);
                    output[outputIndex] = (byte) (value >> 16);
                    outputIndex += 3;
                    state = 0;
                } else if (digit == -2) {
                    output[outputIndex + 1] = (byte) (value >> 2);
                    output[outputIndex] = (byte) (value >> 10);
                    outputIndex += 2;
                    state = 5;
                } else if (digit != -1) {
                    throw new IllegalArgumentException("");
                }
            } else if (state == 4) {
                if (digit == -2) {
                    state++;
                } else if (digit != -1) {
                    throw new IllegalArgumentException("");
                }
            } else if (state == 5 && digit != -1) {
                throw new IllegalArgumentException("");
            }
        }
        if (state == 1 || state == 4) {
            throw new IllegalArgumentException("");
        }
        if (state == 2) {
            output[outputIndex] = (byte) (value >> 4);
            outputIndex++;
        } else if (state == 3) {
            output[outputIndex] = (byte) (value >> 10);
            output[outputIndex + 1] = (byte) (value >> 2);
            outputIndex += 2;
        }
        if (outputIndex == outputLength) {
            return output;
        }
        byte[] trimmed = new byte[outputIndex];
        System.arraycopy(output, 0, trimmed, 0, outputIndex);
        return trimmed;
    }

    static {
        assertionsOff = true;
    }
}
