package com.zensaza.feralscan_pest_mapping.objects;

import com.zensaza.feralscan_pest_mapping.mapping.species.MappingRecord;

import java.util.Comparator;
import java.util.Date;

//A comparator for the pending mapping list used to sort MappingRecord objects by entered date
public class PendingMappingComparator implements Comparator<MappingRecord> {
    @Override
    public int compare(MappingRecord mapping1, MappingRecord mapping2) {
        Date mapping1Date = mapping1.getEnteredDate();
        Date mapping2Date = mapping2.getEnteredDate();
        return mapping1Date.compareTo(mapping2Date);
    }
}
