/*
 * Declares an empty class with no fields or methods.
 */
package com.cn.milezo.patient.test;

public class TestData {
}
