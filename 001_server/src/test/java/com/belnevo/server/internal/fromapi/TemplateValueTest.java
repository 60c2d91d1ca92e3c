/*
 * Checks that the API TemplateValue and the vector TemplateValue its Resolver maps it to stay in
 * step. Each setter on the API object shows up on the vector object. Template and preset replace
 * each other, and toString follows whichever was set last.
 */
package com.belnevo.server.internal.fromapi;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class TemplateValueTest {

    @Test
    void valuesSetThroughTheApiReachTheVectorTemplate() {
        TemplateValue<Integer> value = new TemplateValue<>("Sales: {v}");
        com.belnevo.server.internal.Internal.Vector.TemplateValue<?> vector =
            (com.belnevo.server.internal.Internal.Vector.TemplateValue<?>) TemplateValue.Resolver.getNETObject(value);
        assertSame(value, TemplateValue.Resolver.getAPIObject(vector));
        assertEquals("Sales: {v}", vector.getTemplate());
        assertEquals("Sales: {v}", value.toString());

        // Setting a preset makes toString return the number, for example "4", instead of the
        // template text.
        value.setPreset(4);
        assertEquals(4, vector.getPresetValue());
        assertEquals(4, value.getPreset());
        assertEquals("4", value.toString());

        // A new template clears the preset: getPreset turns null and getPresetValue turns 0.
        value.setTemplate("Total {v}");
        assertEquals("Total {v}", vector.getTemplate());
        assertEquals(0, value.getPresetValue());
        assertNull(value.getPreset());

        // setPresetValue reaches the vector as its preset.
        value.setPresetValue(2);
        assertEquals(2, vector.getPreset());
        // the base template formats a preset as empty text
        assertEquals("", vector.getTemplate());
    }
}
