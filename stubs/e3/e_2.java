// Stand-in for Play services' OnSuccessListener (its library cannot be used here).
package e3;

public interface e_2 {
    void d(Object result);
}
