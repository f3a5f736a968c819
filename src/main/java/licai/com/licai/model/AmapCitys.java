/*
 * Declares an empty class with no fields or methods.
 */
package licai.com.licai.model;

public class AmapCitys {
}
