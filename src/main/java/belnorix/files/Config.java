package belnorix.files;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class Config {

	private YamlConfiguration yaml;
	private File configFile;
	private String name;
	private Plugin instance;
	private File folder;

	/**
	 * Cria nova Config do plugin para o arquivo name dentro da pasta indicada
	 * e ja carrega o arquivo na yaml.
	 */
	public Config(Plugin instance, File folder, String name) {
		this.instance = instance;
		this.name = name;
		this.folder = folder;
		reload();
	}

	/**
	 * Cria nova Config do plugin para o arquivo name dentro da pasta de dados
	 * do plugin e ja carrega o arquivo na yaml.
	 */
	public Config(Plugin instance, String name) {
		this(instance, null, name);
	}

	/**
	 * Retorna a instância do plugin
	 */
	public Plugin getInstance() {
		return instance;
	}

	/**
	 * Retorna o nome da configuração
	 */
	public String getName() {
		return name;
	}

	/**
	 * Define um objeto na config (sem salvar o arquivo)
	 */
	public boolean set(String path, Object object) {

		try {

			// A Location is stored as "world, x, y, z, yaw, pitch", for example "world, 1.5, 64.0,
			// -3.0, 90.0, 0.0". getLocation splits on the same ", " and reads these positions, so
			// both must change together.
			if (object instanceof Location) {
				Location loc = (Location) object;
				String split = ", ";
				yaml.set(path, loc.getWorld().getName() + split + loc.getX() + split + loc.getY() + split + loc.getZ()
						+ split + loc.getYaw() + split + loc.getPitch());
				return true;
			}

			// Se for inventário
			if (object instanceof Inventory) {

				Inventory inv = (Inventory) object;
				String name = inv.getName();
				int size = inv.getSize();
				List<ItemStack> itens = new ArrayList<>();

				// Empty slots are kept as nulls so that list index i stays slot i for
				// getInventory.
				for (ItemStack item : inv.getContents())
					itens.add(item);

				yaml.set(path + ".Name", name);
				yaml.set(path + ".Size", size);
				yaml.set(path + ".Itens", itens);

				return true;
			}

			yaml.set(path, object);
			return true;

		} catch (Exception erro) {
			erro.printStackTrace();
		}
		return false;
	}

	/**
	 * Retorna um objeto da config
	 */
	public Object get(String path) {
		return yaml.get(path);
	}

	/**
	 * Retorna uma string da config
	 */
	public String getString(String path) {
		return (String) get(path);
	}

	/**
	 * Retorna uma string da config, opcionalmente com as cores traduzidas
	 */
	public String getString(String path, boolean replaceColor) {
		// '&' codes are translated, so "&aHi" becomes green "Hi". A missing path reaches the
		// translation as null.
		if (replaceColor)
			return ChatColor.translateAlternateColorCodes('&', getString(path));
		return getString(path);

	}

	/**
	 * Retorna um inteiro da config
	 */
	public int getInt(String path) {
		// The stored value must already be an Integer; a Double or any other type throws
		// ClassCastException, and a missing path throws NullPointerException. The other numeric
		// getters take any number, as YAML loads whole numbers as Integer and decimals as Double.
		return (int) get(path);
	}

	/**
	 * Retorna um double da config
	 */
	public double getDouble(String path) {
		return ((Number) get(path)).doubleValue();
	}

	/**
	 * Retorna um long da config
	 */
	public long getLong(String path) {
		return ((Number) get(path)).longValue();
	}

	/**
	 * Retorna um float da config
	 */
	public float getFloat(String path) {
		return ((Number) get(path)).floatValue();
	}

	/**
	 * Retorna uma lista da config
	 */
	public List<?> getList(String path) {
		return (List<?>) get(path);
	}

	/**
	 * Retorna um mapa da config
	 */
	public Map<?, ?> getMap(String path) {
		return (Map<?, ?>) get(path);
	}

	/**
	 * Retorna uma localização da config
	 */
	public Location getLocation(String path) {
		String[] split = getString(path).split(", ");
		// Bukkit.getWorld gives null for a world that is not loaded, and the Location is still
		// built with that null world.
		World world = Bukkit.getWorld(split[0]);
		double x = Double.valueOf(split[1]);
		double y = Double.valueOf(split[2]);
		double z = Double.valueOf(split[3]);
		float yaw = Float.valueOf(split[4]);
		float pitch = Float.valueOf(split[5]);
		Location location = new Location(world, x, y, z);
		location.setYaw(yaw);
		location.setPitch(pitch);
		return location;
	}

	/**
	 * Retorna um item da config
	 */
	public ItemStack getItem(String path) {
		return (ItemStack) get(path);
	}

	/**
	 * Retorna um UUID da config
	 */
	public UUID getUuid(String path) {
		return UUID.fromString(getString(path));
	}

	/**
	 * Retorna um inventário da config
	 */
	public Inventory getInventory(String path) {

		int size = getInt(path + ".Size");
		String name = getString(path + ".Name");
		List<ItemStack> itens = (List<ItemStack>) getList(path + ".Itens");

		// Size must fit a chest inventory (a multiple of 9), otherwise Bukkit rejects it.
		Inventory inventario = Bukkit.createInventory(null, size, name);

		for (int i = 0; i < itens.size(); i++) {
			// Null entries are skipped, which leaves those slots empty.
			if (itens.get(i) != null)
				inventario.setItem(i, itens.get(i));
		}

		return inventario;
	}

	/**
	 * Recarrega a configuração
	 */
	public boolean reload() {

		try {

			// With no folder, the file lives in the plugin's data folder. A missing file loads as
			// an empty configuration rather than failing.
			if (hasFolder()) {
				configFile = new File(getFolder(), getName());
				yaml = YamlConfiguration.loadConfiguration(configFile);
			} else {
				configFile = new File(instance.getDataFolder(), getName());
				yaml = YamlConfiguration.loadConfiguration(configFile);
			}

			return true;

		} catch (Exception erro) {
			erro.printStackTrace();
		}

		return false;
	}

	/**
	 * Salva a configuração
	 */
	public boolean save() {

		try {
			// Writes everything set so far; set alone changes only the in-memory yaml.
			yaml.save(configFile);
			return true;
		} catch (Exception erro) {
			erro.printStackTrace();
		}

		return false;
	}

	/**
	 * Deleta o arquivo
	 */
	public boolean delete() {

		try {
			return configFile.delete();
		} catch (Exception erro) {
			erro.printStackTrace();
		}

		return false;
	}

	/**
	 * Verifica se o arquivo existe
	 */
	public boolean exist() {
		try {
			return configFile.exists();
		} catch (Exception erro) {
			erro.printStackTrace();
		}
		return false;
	}

	/**
	 * Cria um novo arquivo
	 */
	public boolean createFile() {

		try {
			// Returns false when the file already exists.
			return configFile.createNewFile();
		} catch (Exception erro) {
			erro.printStackTrace();
		}

		return false;
	}

	/**
	 * Seta a pasta do arquivo
	 */
	public boolean setFolder(File folder) {
		try {
			// Takes effect only at the next reload, which rebuilds configFile from the new folder.
			this.folder = folder;
			return true;
		} catch (Exception erro) {
			erro.printStackTrace();
		}

		return false;
	}

	/**
	 * Retorna a pasta do arquivo
	 */
	public File getFolder() {
		return folder;
	}

	/**
	 * Verifica se existe uma pasta de destino
	 */
	public boolean hasFolder() {
		try {
			if (getFolder() != null)
				return true;
		} catch (Exception erro) {
			erro.printStackTrace();
		}
		return false;
	}

	/**
	 * Verifica se uma config tem tal objeto
	 */
	public boolean contains(String path) {
		return yaml.contains(path);
	}

	public YamlConfiguration getYaml() {
		return yaml;
	}

}
