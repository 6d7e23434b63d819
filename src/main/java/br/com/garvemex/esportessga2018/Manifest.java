/*
 * Holds the package's custom permission name as a string constant.
 */
package br.com.garvemex.esportessga2018;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="br.com.garvemex.esportessga2018.permission.C2D_MESSAGE";
  }
}
