/*
 * Reads every field of each class nested in R by reflection and checks that all are ids whose top
 * byte is 0x7f and that none repeats. It also checks that each nested class keeps its ids in one
 * block (bits 16 to 23) that no other class uses, and that eight blocks are in use.
 */
package com.ralnerex.science20921;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsAreUniqueInThePackageAndEachTypeHasABlockOfItsOwn() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Map<Integer, String> owners = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            String typeName = type.getSimpleName();
            Integer block = null;
            for (Field field : type.getDeclaredFields()) {
                int value = field.getInt(null);
                String name = typeName + "." + field.getName();
                assertEquals(name + " package", 0x7f, value >>> 24);
                assertTrue(name + " repeats an id", ids.add(value));
                // For example, 0x7f030012 gives block 0x03.
                int valueBlock = (value >> 16) & 0xff;
                if (block == null) {
                    block = valueBlock;
                }
                assertEquals(name + " type block", block.intValue(), valueBlock);
            }
            // put returns the block's earlier owner, so a second class in the same block fails
            // here.
            assertNull(typeName + " shares its block", owners.put(block, typeName));
        }
        assertEquals(8, owners.size());
    }
}
