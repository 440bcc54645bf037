/*
 * Fixed set of four categories: sighting, damage, control, disease.
 */
package com.zensaza.feralscan_pest_mapping.objects;

public enum SightingType {
    SIGHTING, DAMAGE, CONTROL, DISEASE
}
