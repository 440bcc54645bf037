/*
 * Extends the AndroidX FileProvider without adding or changing any behaviour.
 */
package com.zensaza.feralscan_pest_mapping.objects;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
