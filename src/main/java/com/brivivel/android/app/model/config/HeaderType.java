/*
 * Header styles. An unrecognized name is read as unknown when Jackson's
 * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE feature is enabled.
 */
package com.brivivel.android.app.model.config;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;

public enum HeaderType {
  text, banner, icon_color, icon_icon, @JsonEnumDefaultValue unknown
}
