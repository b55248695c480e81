/*
 * Defines byte-size units as powers of two, from 1 byte up to 2^30 bytes.
 */
package com.dalvebex;

public class Util {
    public static long BYTE = 1;
    public static long KiB = 1L << 10;
    public static long MiB = KiB << 10;
    public static long GiB = MiB << 10;
}
