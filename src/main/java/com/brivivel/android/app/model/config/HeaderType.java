package com.brivivel.android.app.model.config;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

/**
 * How an event's header is drawn. A type this app does not know yet is read as unknown.
 */
public enum HeaderType {
    text, banner, icon_color, icon_icon, @JsonEnumDefaultValue unknown
}
