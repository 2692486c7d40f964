package com.cn.milezo.patient.tool;

/**
 * Only the type of an unused MainActivity field; it has no members.
 */
public class FloatingLayer {
}
