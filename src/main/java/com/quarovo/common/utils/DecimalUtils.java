package com.quarovo.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DecimalUtils {
	
	/**
	 * 计算费率  乘	(applyRate(1800,"5") = 1800*0.05=90);
	 * @param arg1 被乘数,单位 分
	 * @param rate 乘数百分比，例如 10%--> "10"
	 * @return  乘积结果，单位 分；rate为空或无法解析时返回arg1
	 */
	public static long  applyRate( long arg1, String rate) {
		long result = arg1;
		try {
			if (StringUtils.isNotEmpty(rate)) {
				Float fRate = Float.valueOf(rate);
				// The float is converted with its exact binary value. For example, 1800 with "5"
				// gives 1800 × 0.0500000007… = 90.0000013…, which becomes 90.
				BigDecimal bRate = new BigDecimal(fRate / 100);
				BigDecimal bArg = new BigDecimal(arg1);
				// longValue drops the fraction toward zero. An unparsable rate is caught and arg1
				// is returned unchanged.
				result = bArg.multiply(bRate).longValue();
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return result;
	}	
	
	/**
	 * 乘法 arg1 * arg2
	 * @param arg1 被乘数
	 * @param arg2 乘数
	 * @return 乘积
	 */
	public static long multiply(long arg1, long arg2) {
		long result = 0;
		try {
			BigDecimal bg1 = new BigDecimal(arg1);
			BigDecimal bg2 = new BigDecimal(arg2);
			// A product outside the long range keeps only the low 64 bits.
			result = bg1.multiply(bg2).longValue();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 乘法 arg1 * arg2
	 * @param arg1 被乘数
	 * @param arg2 乘数
	 * @return 乘积
	 */
	public static long multiplyFloat(float arg1, long arg2) {
		long result = 0;
		try {
			BigDecimal bg1 = new BigDecimal(arg1);
			BigDecimal bg2 = new BigDecimal(arg2);
			// The float's exact binary value is used. For example, 0.1f × 100 = 10.0000001…, which
			// becomes 10 after truncation.
			result = bg1.multiply(bg2).longValue();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 减法 arg1 - arg2
	 * @param arg1 被减数
	 * @param arg2 减数
	 * @return 误差结果
	 */
	public static long subtract(long arg1, long arg2) {
		long result = 0;
		try {
			BigDecimal a1 = new BigDecimal(arg1);
			BigDecimal a2 = new BigDecimal(arg2);
			result = a1.subtract(a2).longValue();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 减法 arg1 - arg2
	 * @param arg1 被减数
	 * @param arg2 减数
	 * @return 误差结果
	 */
	public static long subtractFloat(long arg1, float arg2) {
		long result = 0;
		try {
			BigDecimal bg1 = new BigDecimal(arg1);
			BigDecimal bg2 = new BigDecimal(arg2);
			result = bg1.subtract(bg2).longValue();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 除法 arg1 / arg2 (四舍五入保留两位小数)
	 * @param arg1 被除数
	 * @param arg2 除数
	 * @return 除法结果
	 */
	public static long divide(long arg1, long arg2) {
		long result = 0;
		try {
			BigDecimal a1 = new BigDecimal(arg1);
			BigDecimal a2 = new BigDecimal(arg2);
			// The quotient is rounded to two decimals and then truncated to a whole number: 7/2 →
			// 3.50 → 3. A zero divisor is caught and gives 0.
			result = a1.divide(a2, 2, RoundingMode.HALF_UP).longValue();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 除法 arg1 / arg2 (四舍五入保留两位小数)
	 * @param arg1 被除数
	 * @param arg2 除数
	 * @return 除法结果
	 */
	public static long divideFloat(float arg1, float arg2) {
		long result = 0;
		try {
			BigDecimal bg1 = new BigDecimal(arg1);
			BigDecimal bg2 = new BigDecimal(arg2);
			result = bg1.divide(bg2, 2, RoundingMode.HALF_UP).longValue();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 加法 arg1 + arg2
	 * @param arg1 加数
	 * @param arg2 被加数
	 * @return 加法结果
	 */
	public static long add(long arg1, long arg2) {
		long result = 0;
		try {
			BigDecimal a1 = new BigDecimal(arg1);
			BigDecimal a2 = new BigDecimal(arg2);
			result = a1.add(a2).longValue();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static String formatScale(String string, int round) {
		String resultString = "";
		try {
			BigDecimal bg = new BigDecimal(string);
			// Mode 4 is ROUND_HALF_UP, so "1.235" at 2 places gives "1.24". Null or non-numeric
			// input returns "".
			resultString = bg.setScale(round, 4).toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resultString;
	}

	public static String roundScale(String string, int round) {
		String resultString = "";
		try {
			BigDecimal bg = new BigDecimal(string);
			// Mode 5 is ROUND_HALF_DOWN, so "1.235" at 2 places gives "1.23".
			resultString = bg.setScale(round,5).toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resultString;
	}

	public static long toCents(String sYuan){
		long result = 0;
		try {
			if(StringUtils.isNotEmpty(sYuan)) {
				BigDecimal a = new BigDecimal(sYuan);
				BigDecimal b = new BigDecimal(100);
				// Fractions of a cent are truncated: "12.345" becomes 1234. An empty or unparsable
				// value gives 0.
				result = a.multiply(b).longValue();
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		return result;
	}

	public static String centsToYuan(long cents){
		return formatCents(cents,true);
	}

	public static String formatCents(long cents,boolean isRemoveZero){
		String sResult = "0";

        // Zero always yields "0", whatever isRemoveZero is.
        if(cents!=0) {
            try {
                BigDecimal a1 = new BigDecimal(cents);
                BigDecimal a2 = new BigDecimal(100);
                sResult = a1.divide(a2, 2, RoundingMode.HALF_UP).toString();
                // At scale 2 the string always ends in ".dd", so the last three characters exist:
                // 1234 → "12.34" and -5 → "-0.05".
                String keyStr=sResult.substring(sResult.length()-3,sResult.length());
                ///去小数点后两位为0
                if(!isRemoveZero&&keyStr.equals(".00")){
                    sResult = sResult.substring(0,sResult.length()-3);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

		return sResult;
	}


}
