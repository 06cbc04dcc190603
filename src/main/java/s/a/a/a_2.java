package s.a.a;

/**
 * The type of MeFragment's extraHelper field, which nothing sets or reads.
 */
public class a_2 {
}
