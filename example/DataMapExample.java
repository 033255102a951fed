/*
 * Builds an order tree with a value, a named child map and a two-map list, round-trips it through
 * Java serialization in memory and prints the copy.
 */
import com.ibm.eismocker.rmidriver.DataMap;
import java.io.*;

public class DataMapExample {
	public static void main(String[] args) throws Exception {
		DataMap order = new DataMap("order");
		order.set("id", 42);
		// A child made with false has no name until setName gives it one.
		order.createDataMap("customer", false).setName("customer");
		order.getDataMap("customer").set("city", "Oslo");
		order.createDataMap("line", true).set("item", "pen");
		order.createDataMap("line", true).set("item", "ink");

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(order);
		}
		DataMap read = (DataMap) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();

		System.out.println("name: " + read.getName() + ", id: " + read.get("id"));
		DataMap customer = read.getDataMap("customer");
		System.out.println("child: " + customer.getName() + ", city: " + customer.get("city"));
		// Prints pen then ink, the order in which the two line maps were created.
		for (DataMap line : read.getList("line"))
			System.out.println("line item: " + line.get("item"));
	}
}
