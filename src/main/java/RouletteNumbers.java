import java.util.Arrays;
import java.util.List;

/**
 * The 37 pockets of a single-zero wheel. The index is the pocket number, and each entry holds
 * 0 for the zero, 1 for a red pocket and 2 for a black one.
 */
class RouletteNumbers {

	List<Integer> list = Arrays.asList(
			0, 1, 2, 1, 2, 1, 2, 1, 2, 1,
			2, 2, 1, 2, 1, 2, 1, 2, 1, 1,
			2, 1, 2, 1, 2, 1, 2, 1, 2, 2,
			1, 2, 1, 2, 1, 2, 1);
}
