// Stand-in for Picasso's MemoryPolicy under its short name.
package com.e.a;

public enum q {
  NO_CACHE
}
