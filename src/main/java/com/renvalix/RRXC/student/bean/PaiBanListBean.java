/*
 * Declares no fields or methods, so an instance carries no data beyond its type.
 */
package com.renvalix.RRXC.student.bean;

import java.io.Serializable;

public class PaiBanListBean implements Serializable {
}
