/*
 * Declares an empty class with no fields or methods.
 */
package com.cn.milezo.patient.value;

public class BroadcastAction {
}
