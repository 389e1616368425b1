package org.bukkit.inventory;

/** Stand-in for a Bukkit chest inventory: a title and its slots. */
public class Inventory {

	private final String name;
	private final ItemStack[] contents;

	public Inventory(int size, String name) {
		if (size % 9 != 0)
			throw new IllegalArgumentException("Chests must have a size that is a multiple of 9!");
		this.name = name;
		this.contents = new ItemStack[size];
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return contents.length;
	}

	/** The slots in order, null where a slot is empty. */
	public ItemStack[] getContents() {
		return contents.clone();
	}

	public ItemStack getItem(int index) {
		return contents[index];
	}

	public void setItem(int index, ItemStack item) {
		contents[index] = item;
	}
}
