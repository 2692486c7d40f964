package com.cn.milezo.patient.tool;

import com.cn.milezo.patient.helper.ImageLoadHelper;

/**
 * The image loader under the name most screens use; everything is ImageLoadHelper's.
 */
public class ImageLoadTools extends ImageLoadHelper {
}
