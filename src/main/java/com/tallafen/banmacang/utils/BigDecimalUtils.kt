/*
 * Does decimal money arithmetic on numeric strings. Add, subtract, multiply and divide each parse
 * both operands with BigDecimal and return a string, a BigDecimal or a Double, and two floor
 * helpers cut values to two decimals. Each two-operand method checks both inputs with
 * StringUtil.isBlank first and returns a zero value instead of parsing. Any other non-numeric text
 * makes the BigDecimal constructor throw NumberFormatException. The methods share no state and can
 * be called in any order.
 */
package com.tallafen.banmacang.utils

import java.math.BigDecimal
import kotlin.math.floor

class BigDecimalUtils {

    companion object {
        fun getAddMoney(intBagNum: String?, unitNum: String?): String {
            return if (StringUtil.isBlank(intBagNum) || StringUtil.isBlank(unitNum)) {
                "0.00"
            } else {
                val x = BigDecimal(intBagNum)
                val y = BigDecimal(unitNum)
                // The sum keeps the larger input scale, so "1" + "2" gives "3" and "1.5" + "2.25"
                // gives "3.75"; only the blank case yields "0.00".
                x.add(y).toString()
            }
        }

        fun getAddMoneyToBD(intBagNum: String?, unitNum: String?): BigDecimal {
            return if (StringUtil.isBlank(intBagNum) || StringUtil.isBlank(unitNum)) {
                BigDecimal("0.00")
            } else {
                val x = BigDecimal(intBagNum)
                val y = BigDecimal(unitNum)
                x.add(y)
            }
        }

        fun getSubtractMoney(intBagNum: String?, unitNum: String?): String {
            return if (StringUtil.isBlank(intBagNum) || StringUtil.isBlank(unitNum)) {
                "0.00"
            } else {
                val x = BigDecimal(intBagNum)
                val y = BigDecimal(unitNum)
                // The result may be negative: "1.00" - "2.5" gives "-1.50".
                x.subtract(y).toString()
            }
        }

        fun getSubtractMoneyToBD(intBagNum: String?, unitNum: String?): BigDecimal {
            return if (StringUtil.isBlank(intBagNum) || StringUtil.isBlank(unitNum)) {
                BigDecimal("0.00")
            } else {
                val x = BigDecimal(intBagNum)
                val y = BigDecimal(unitNum)
                x.subtract(y)
            }
        }

        /**
         * 两数相乘
         * @param intBagNum 多少袋 输 被乘数
         * @param unitNum 一袋内部多少件 输 乘数
         * @return 总数
         */
        fun getMultiplyMoney(intBagNum: String?, unitNum: String?): String? {
            return if (StringUtil.isBlank(intBagNum) || StringUtil.isBlank(unitNum)) {
                "0.00"
            } else {
                // The product's scale is the sum of the input scales, so "2.5" × "4" gives "10.0"
                // and "1.25" × "2.0" gives "2.500".
                BigDecimal(intBagNum).multiply(BigDecimal(unitNum)).toString()
            }
        }

        fun getMultiplyMoneyDouble(intBagNum: String?, unitNum: String?): Double {
            return if (StringUtil.isBlank(intBagNum) || StringUtil.isBlank(unitNum)) {
                0.00
            } else {
                BigDecimal(intBagNum).multiply(BigDecimal(unitNum)).toDouble()
            }
        }

        /**
         *  保留2位小数，直接截取，不采取四舍五入方式
         */
        fun subFloorString(money: Double): Double {
            return BigDecimal.valueOf(money).setScale(2, BigDecimal.ROUND_FLOOR).toDouble()
        }
        /**
         * 两个数相除
         * @param intBagNum 总金额
         * @param unitNum 单个价格
         * @return 总数 保留2位小数采取四舍五入方式
         */
        fun getDivideMoney(intBagNum: String?, unitNum: String?): String? {
            // Unlike the other methods, a blank input returns an empty string rather than "0.00".
            return if (StringUtil.isBlank(intBagNum) || StringUtil.isBlank(unitNum)) {
                ""
            } else {
                // The result always has scale 2, rounded half up: "10" / "3" gives "3.33" and "2"
                // / "3" gives "0.67"; a zero divisor throws ArithmeticException.
                BigDecimal(intBagNum).divide(BigDecimal(unitNum), 2, BigDecimal.ROUND_HALF_UP).toString()
            }
        }

        /**
         * 获取保留2位小数，直接截取，不采取四舍五入方式
         * @param moneyStr 金额
         */
        fun getTwoDecimalString(moneyStr: Double): String {
            // Zero and negative amounts short-circuit to "0.00".
            return if (moneyStr <= 0.0) {
                "0.00"
            } else {
                // The floored value goes back through Double, so 1.5 prints as "1.5" and 2.0 as
                // "2.0", not with two digits.
                BigDecimal.valueOf(moneyStr).setScale(2, BigDecimal.ROUND_FLOOR).toDouble().toString()
            }
        }

        fun getTwoDecimalString(moneyStr: String): String {
            return if (StringUtil.isBlank(moneyStr)){
                "0.00"
            } else {
                BigDecimal.valueOf(moneyStr.toDouble()).setScale(2, BigDecimal.ROUND_FLOOR).toDouble().toString()
            }
        }
    }
}
