/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.landavel.sungufengji.entity;

public class MainShareIsMember {
}
