package belnorix.util;

import org.bukkit.Bukkit;

public class Reflection {
	
	//pacote nms & pacote obc
	private String nmsPackage, obcPackage;
	//versão do servidor
	private String bukkitVersion = Bukkit.getServer().getClass().getName().split("\\.")[3];
	//primeiro e segundo número da versão
	private int first, second;
	
	public Reflection() {
		// Field initializers run before this body, so bukkitVersion is already set here.
		this.obcPackage = "org.bukkit.craftbukkit.".concat(getBukkitVersion());
		this.nmsPackage = "net.minecraft.server.".concat(getBukkitVersion());
		
		// For "v1_8_R3", first is 1 and second is 8. The revision part is ignored.
		String[] split = getBukkitVersion().split("_");
		first = Integer.valueOf(split[0].replace("v", ""));
		second = Integer.valueOf(split[1]);
	}
	
	/**
	 * @return o pacote que armazena a maioria das classes craftbukkit
 	*/
	public  String getObcPackage() {
		return obcPackage;
	}
	
	/**
	 * @return o pacote que armazena a maioria das classes minecraft server
	*/
	public  String getNmsPackage() {
		return nmsPackage;
	}
	
	/**
	 * @return a versão geral do servidor v1_8_R1, v1_8_R2, ...
	*/
	public  String getBukkitVersion() {
		return bukkitVersion;
	}
	
	/**
	 * @return primeiro número da versão do servidor
	*/
	public int getFirst() {
		return first;
	}
	
	/**
	 * @return segundo número da versão do servidor
	*/
	
	public int getSecond() {
		return second;
	}
	
	
	
	
	/**
	 * @param name path da classe
	 * @return Classe armazenada no path fornecido
 	*/
	public  Class getClass(String name) {
		// Returns null when the class can't be loaded. The error is only printed, so callers must
		// check for null.
		Class classe = null;
		try {
			classe =  Class.forName(name);
		}catch (Exception erro) {
			System.out.println("[BelnoRix] erro ao tentar conectar-se com a classe: " + name);
		}return classe;
	}
	/**
	 * tenta pegar a classe do pacote nms
	 * @param name path da classe
	 * @return Classe armazenada no path fornecido
 	*/
	public  Class getNmsClass(String name) {
		Class classe = null;
		try {
			// The name is relative and joined to the nms package with a dot.
			classe =  Class.forName(getNmsPackage().concat(".").concat(name));
		}catch (Exception erro) {
			System.out.println("[BelnoRix] erro ao tentar conectar-se com a classe: " + name);
		}return classe;
	}
	/**
	 * tenta pegar a classe do pacote obc
	 * @param name path da classe
	 * @return Classe armazenada no path fornecido
 	*/
	public  Class getObcClass(String name) {
		Class classe = null;
		try {
			classe =  Class.forName(getObcPackage().concat(".").concat(name));
		}catch (Exception erro) {
			System.out.println("[BelnoRix] erro ao tentar conectar-se com a classe: " + name);
		}return classe;
	}

	
	
}
